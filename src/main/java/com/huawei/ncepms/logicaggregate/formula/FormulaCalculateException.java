package com.huawei.ncepms.logicaggregate.formula;

/**
 * Calculate exception.
 *
 */
public class FormulaCalculateException extends Exception {
    /**
     * Serial version ID.
     */
    private static final long serialVersionUID = -3623871898586634260L;

    /**
     * Exception ID, default formula.CalculateError.
     */
    private String id = "formula.CalculateError";

    /**
     * FormulaCalculateException constructor.
     *
     * @param message error message
     */
    public FormulaCalculateException(String message) {
        // Keeps the default ID, so new FormulaCalculateException("formula.InvalidFormula") reports
        // "exception.id: formula.CalculateError, formula.InvalidFormula".
        super(message);
    }

    /**
     * FormulaCalculateException constructor.
     *
     * @param id      error id
     * @param message error message
     */
    public FormulaCalculateException(String id, String message) {
        super(message);
        this.id = id;
    }

    /**
     * FormulaCalculateException constructor.
     *
     * @param id      error id
     * @param message error message
     * @param cause   error cause
     */
    public FormulaCalculateException(String id, String message, Throwable cause) {
        super(message, cause);
        this.id = id;
    }

    @Override
    public String getMessage() {
        // The ID always leads the message; a null message returns just "exception.id: " plus the
        // ID, with no trailing comma.
        String msg = super.getMessage();
        String tmp = msg == null ? "" : ", " + msg;
        return "exception.id: " + getId() + tmp;
    }

    public String getId() {
        return id;
    }
}
