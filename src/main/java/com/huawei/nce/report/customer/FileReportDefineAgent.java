/*
 * Serializes report definitions to formatted JSON and writes each one to its own file in an "out"
 * folder under the application share directory. The query overload names the file after the report
 * name. The web overload names it after its first template's id. Both overloads turn an
 * IOException from the write into a CommException with the code "file.opera.error".
 */
package com.huawei.nce.report.customer;

import com.huawei.nce.report.customer.init.CommEnvUtil;
import com.huawei.pure.report.api.ReportDefineAgent;
import com.huawei.pure.report.api.WebReportDefineAgent;
import com.huawei.pure.report.common.ReportUtils;
import com.huawei.pure.report.model.web.WebReportDefine;
import com.huawei.pure.report.model.web.WebReportTemplate;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.pure.sdk.exception.CommException;
import com.huawei.pure.sdk.file.SecurityFileUtil;
import com.huawei.pure.sdk.file.SecurityFileUtils;
import com.huawei.u2020.perfreportwebsite.report.model.ReportDefine;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileReportDefineAgent implements ReportDefineAgent, WebReportDefineAgent {

    /**
     * The path is built once, when the class loads, and ends with a separator so that file names
     * can be appended directly; a share dir "/opt/share" gives "/opt/share/out/".
     */
    private static final String REPORT_CACHE_PATH = CommEnvUtil.getInstance().getAppShare() + File.separatorChar + "out"
        + File.separatorChar;

    private static final int FIRST = 0;
    private final SecurityFileUtil fileUtil = SecurityFileUtils.getInstance("");

    @Override
    public void handler(ReportDefine reportDefine) throws CommException {
        // A report named "Daily" is written to "/opt/share/out/report_query_Daily.json" in the
        // example above; the report name is used as is, with no escaping.
        String fileName = REPORT_CACHE_PATH + "report_query_" + reportDefine.getReportName() + ".json";
        String content = JsonUtil.toFormatJson(reportDefine);
        try {
            fileUtil.writeFile(fileName, content);
        } catch (IOException e) {
            throw new CommException("file.opera.error", "write report define file failed." + e.getMessage());
        }
    }

    @Override
    public void handler(WebReportDefine webReportDefine) throws CommException {
        // The null check and the empty check must come before get(FIRST), or an empty template
        // list would fail there instead of through ReportUtils.
        ReportUtils.instance().checkNull(webReportDefine, "webReportDefine");
        List<WebReportTemplate> templates = webReportDefine.getTemplates();
        ReportUtils.instance().checkEmpty(templates, "templates");
        // Only the first template's id goes into the name; the other templates are still
        // serialized in the content.
        String fileName = REPORT_CACHE_PATH + "report_web_" + templates.get(FIRST).getTemplateId() + ".json";
        String content = JsonUtil.toFormatJson(webReportDefine);

        try {
            fileUtil.writeFile(fileName, content);
        } catch (IOException e) {
            throw new CommException("file.opera.error", "write report define file failed.");
        }
    }
}
