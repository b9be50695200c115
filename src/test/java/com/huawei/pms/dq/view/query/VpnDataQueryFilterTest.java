/*
 * Builds PerfVPNDataQueryFilterDlg on the event thread from a type code and an optional saved
 * template, then checks the server requests it sends or drives its key binding and OK button.
 * Requests are read against a mark taken just before the step under test, so only that step's
 * requests count. Tests that change the answer folders with answerWith put back the class's own
 * set (pmserver plus the vpn overlay) in a finally block. Otherwise a failing test would leave its
 * answers to the tests after it. A jump test also restores the shared jump request and jump flag,
 * which are singletons.
 */
package com.huawei.pms.dq.view.query;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.dataquery.view.PerfDQSearchDlg;
import com.huawei.pms.dataquery.view.PerfVPNDataQueryFilterDlg;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateNameId;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The VPN data-query filter dialog, opened on a saved template of a VPN type that is no PWE3 type (those are 1034 and
 * 77001), with the VPN table of src/test/resources/dataquery/vpn, or by a jump whose member fetch the server fails;
 * and a PWE3 dialog (type 1034 of src/test/resources/dataquery/pwe3, one sub type) in create mode.
 */
class VpnDataQueryFilterTest {
    /**
     * The vpn overlay gives the answer set that every finally block below restores.
     */
    @RegisterExtension
    static final DataQueryClient CLIENT = new DataQueryClient("vpn");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aTemplateOfAVpnThatIsNoPwe3FetchesTheVpnsMembers() throws Exception {
        // Taken before the dialog exists, so the member fetch made while it is built falls after
        // the mark.
        int mark = ClientHostFixture.mark();
        // Logic id 7 and template id 3 let the request checks below tell this template's data from
        // other data.
        PerfDQResourceBasicInfo vpn = new PerfDQResourceBasicInfo();
        vpn.setResourceId("VPN-7");
        vpn.setResourceName("VPN 7");
        vpn.setLogicId(7);
        PerfDQTemplateInfo template = new PerfDQTemplateInfo();
        template.setPerfDQTemplateNameId(new PerfDQTemplateNameId(3, "VPN links"));
        template.setParentResourceInfo(vpn);
        template.setStartTime(Calendar.getInstance());
        template.setEndTime(Calendar.getInstance());
        GranularityModel granularity = new GranularityModel();
        granularity.setValue(15);
        template.setGranularityPeriod(granularity);
        // The dialog is built as its callers build it, on the event thread; its members are asked for on the way.
        PerfVPNDataQueryFilterDlg dialog = ClientHostFixture.onEdt(() -> new PerfVPNDataQueryFilterDlg(null, 5, template));
        // Exactly one member request is expected, and its first resource entry must carry the
        // parent resource id of the template, VPN-7.
        List<JsonNode> sent = ClientHostFixture.requests(mark, 0x7f1a);
        assertEquals(1, sent.size(), "the members of the template's VPN are asked for");
        assertEquals("VPN-7", sent.get(0).get("lsResourceInfo").get(0).get("resID").asText());
        // The user id of 1 is read from the first 0x7f20 request after the mark.
        assertEquals(1, ClientHostFixture.requests(mark, 0x7f20).get(0).get("userId").asInt(), "the VPN table is asked for as the signed-in user");
        ClientHostFixture.dispose(dialog);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aJumpWhoseMemberFetchFailsStillOpensTheDialog() throws Exception {
        StResource vpn = new StResource();
        vpn.setResID("VPN-7");
        vpn.setResName("VPN 7");
        JumpToDataQueryReq jump = new JumpToDataQueryReq();
        jump.getResourceList().add(vpn);
        // The listener is a singleton that later tests see, so its current request is kept and put
        // back in the finally block.
        JumpToDataQueryReq before = PerfDataQueryJumpListener.getInstance().getJumpToDataQueryReq();
        PerfDataQueryJumpListener.getInstance().setJumpToDataQueryReq(jump);
        // The extra vpnfailed folder comes after vpn, so its answers take the place of files with
        // the same name and the member fetch fails.
        ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/vpn", "/dataquery/vpnfailed");
        int mark = ClientHostFixture.mark();
        // Set after the mark and just before the dialog, so a null template makes the dialog read
        // its resources from the jump.
        PerfModule.getInstance().setJumpToDataQuery(true);
        try {
            PerfVPNDataQueryFilterDlg dialog = ClientHostFixture.onEdt(() -> new PerfVPNDataQueryFilterDlg(null, 9, null));
            // The constructor returning means the dialog opened despite the failure; the count
            // shows the member fetch was still sent once.
            assertEquals(1, ClientHostFixture.requests(mark, 0x7f1a).size());
            ClientHostFixture.dispose(dialog);
        } finally {
            // Restored in reverse of the setup, so later tests build dialogs without a pending
            // jump.
            PerfModule.getInstance().setJumpToDataQuery(false);
            PerfDataQueryJumpListener.getInstance().setJumpToDataQueryReq(before);
            ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/vpn");
        }
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theQueryTemplateOfAPwe3DialogIsBuiltWithoutATabsAddButton() throws Exception {
        // The pwe3 folder supplies the answers for type 1034.
        ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/vpn", "/dataquery/pwe3");
        try {
            // A null template puts the dialog in create mode.
            PerfVPNDataQueryFilterDlg dialog = ClientHostFixture.onEdt(() -> new PerfVPNDataQueryFilterDlg(null, 1034, null));
            PerfDQResourceBasicInfo pw = new PerfDQResourceBasicInfo();
            pw.setResourceId("PW-7");
            pw.setResourceName("PW 7");
            // As the PWE3 selection dialog records the chosen service; no member is fetched on the way.
            dialog.setCurrSelVpnInfo(pw);
            // Taken after construction, so only requests made by getDataQueryTemplate are counted.
            int mark = ClientHostFixture.mark();
            // Building the template fetches the chosen service's members, which the first
            // assertion checks.
            PerfDQTemplateInfo template = ClientHostFixture.onEdt(dialog::getDataQueryTemplate);
            assertEquals("PW-7", ClientHostFixture.requests(mark, 0x7f1a).get(0).get("lsResourceInfo").get(0).get("resID").asText(),
                    "the service's members are asked for");
            assertEquals("PW-7", template.getParentResourceInfo().getResourceId(), "the template of the chosen service");
            ClientHostFixture.dispose(dialog);
        } finally {
            ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/vpn");
        }
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void ctrlFOpensTheSearchOnTheSelectedTabsResources() throws Exception {
        // Type 1034 needs the pwe3 answers, put back in finally.
        ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/vpn", "/dataquery/pwe3");
        try {
            // One tab, for the type's sub type 5 (Interface), at position 0.
            PerfVPNDataQueryFilterDlg dialog = ClientHostFixture.onEdt(() -> new PerfVPNDataQueryFilterDlg(null, 1034, null));
            // pressCtrlF returns only once a search dialog shows, so reaching dispose is the
            // check; both windows are closed.
            ClientHostFixture.dispose(pressCtrlF(dialog), dialog);
        } finally {
            ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/vpn");
        }
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void ctrlFOpensTheSearchWhenTheVpnHasNoMembersOfTheFirstSubType() throws Exception {
        // The vpnmembers answers list tunnel members only, which leaves Interface without a tab.
        ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/vpn", "/dataquery/vpnmembers");
        try {
            GranularityModel granularity = new GranularityModel();
            granularity.setValue(15);
            // The granularity is set to 15 before the template is built.
            PerfDQTemplateInfo template = tunnelsTemplate(granularity);
            // Sub types Interface (5) and Tunnel (6); the VPN's members are tunnels only, so its one tab is Tunnel's.
            PerfVPNDataQueryFilterDlg dialog = ClientHostFixture.onEdt(() -> new PerfVPNDataQueryFilterDlg(null, 9, template));
            ClientHostFixture.dispose(pressCtrlF(dialog), dialog);
        } finally {
            ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/vpn");
        }
    }

    /** The saved template "VPN tunnels" of VPN-7, over now, at the given granularity. */
    private static PerfDQTemplateInfo tunnelsTemplate(GranularityModel granularity) {
        // The granularity comes from the caller, so the OK test can pass a GranularityModel with
        // no value set.
        PerfDQResourceBasicInfo vpn = new PerfDQResourceBasicInfo();
        vpn.setResourceId("VPN-7");
        vpn.setResourceName("VPN 7");
        PerfDQTemplateInfo template = new PerfDQTemplateInfo();
        template.setPerfDQTemplateNameId(new PerfDQTemplateNameId(3, "VPN tunnels"));
        template.setParentResourceInfo(vpn);
        template.setStartTime(Calendar.getInstance());
        template.setEndTime(Calendar.getInstance());
        template.setGranularityPeriod(granularity);
        return template;
    }

    /** Presses Ctrl+F on the dialog and returns the search dialog that it opens. */
    private static PerfDQSearchDlg pressCtrlF(PerfVPNDataQueryFilterDlg dialog) throws Exception {
        // Reads the action bound to Ctrl+F on the root pane; if nothing is bound, the call returns
        // null and the next step fails.
        ActionListener find = ClientHostFixture.onEdt(() -> dialog.getRootPane().getActionForKeyStroke(
                KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK)));
        // The action is posted without waiting. If the search dialog blocks the event call, this
        // thread is then not held and can wait for the dialog in shown.
        SwingUtilities.invokeLater(() -> find.actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, "F")));
        return ClientHostFixture.shown(PerfDQSearchDlg.class);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void okOnATemplateWithNoResourceChosenAsksForAResource() throws Exception {
        // Type 9 has sub types Interface and Tunnel, type 11 the same two as the members of one sub type QoS.
        for (int type : new int[] {9, 11}) {
            // For type 9 the vpnmembers folder is listed twice; for type 11 the vpnqos answers
            // come last, so they are used in place of the same files.
            ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/vpn", "/dataquery/vpnmembers", type == 9 ? "/dataquery/vpnmembers" : "/dataquery/vpnqos");
            try {
                // A bare GranularityModel with no resource chosen; OK must stop at the resource
                // check.
                PerfDQTemplateInfo template = tunnelsTemplate(new GranularityModel());
                PerfVPNDataQueryFilterDlg dialog = ClientHostFixture.onEdt(() -> new PerfVPNDataQueryFilterDlg(null, type, template));
                // Posted so the error pane OK opens does not block this thread, which answers it
                // next.
                SwingUtilities.invokeLater(dialog.getFilterButtonPanel()::okActionPerformed);
                // answerOptionPane presses the first option and returns the message text, which
                // must be the resource-selection error.
                assertEquals("SELECT_RESOURCE_ERROR", ClientHostFixture.answerOptionPane(0));
                ClientHostFixture.dispose(dialog);
            } finally {
                // Restored inside the loop, so the second type starts from the class's answers.
                ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/vpn");
            }
        }
    }
}
