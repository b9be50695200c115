package com.huawei.ncepms.logicaggregate.formula;

/**
 * Formula parse exception.
 *
 */
public class FormulaParseException extends Exception {
    /**
     * Serial version Id.
     */
    private static final long serialVersionUID = -6477377890191461246L;

    /** 异常ID默认formula.ParseError **/
    private String id = "formula.ParseError";

    /**
     * FormulaParseException constructor.
     *
     * @param message error message
     */
    public FormulaParseException(String message) {
        // Keeps the default ID formula.ParseError; only the two- and three-argument forms replace
        // it.
        super(message);
    }

    /**
     * FormulaParseException constructor.
     *
     * @param id      error id
     * @param message error message
     */
    public FormulaParseException(String id, String message) {
        super(message);
        this.id = id;
    }

    /**
     * FormulaParseException constructor.
     *
     * @param id      error id
     * @param message error message
     * @param cause   error cause
     */
    public FormulaParseException(String id, String message, Throwable cause) {
        super(message, cause);
        this.id = id;
    }

    @Override
    public String getMessage() {
        // The ID always leads, e.g. "exception.id: formula.ParseError, bad token"; a null message
        // gives just the ID part.
        String msg = super.getMessage();
        String tmp = msg == null ? "" : ", " + msg;
        return "exception.id: " + getId() + tmp;
    }

    public String getId() {
        return id;
    }
}
