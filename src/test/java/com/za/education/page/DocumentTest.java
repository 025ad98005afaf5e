/*
 * Robolectric tests drive the app's document pages through a Host. The Host logs in a fixture
 * user, opens routes, taps views by id or text and reads the screen, and the tests then check what
 * the UI shows and what the server's store holds. The tests cover received instruments filtered by
 * type, instrument management with its share action, the standards search down to a chapter, and
 * the document viewer, including a download made after the server has stopped. Each test builds
 * its own Host in setUp and closes it in tearDown, so no state carries from one test to the next.
 */
package com.za.education.page;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.za.education.bean.Instrument;
import com.za.education.bean.InstrumentList;
import com.za.education.host.Host;
import com.za.education.page.Instrument.InstrumentActivity;
import com.za.education.page.Instrument.InstrumentPresenter;
import com.za.education.page.InstrumentManage.InstrumentManageActivity;
import com.za.education.page.InstrumentManage.InstrumentManagePresenter;
import com.za.education.page.FileDisplay.FileDisplayActivity;
import com.za.education.page.StandardDetail.StandardDetailActivity;
import com.za.education.page.Standards.StandardsActivity;
import com.za.education.page.WebView.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Instruments, laws and standards, file preview and share, the document viewer. */
@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

    /**
     * Replaced before every test; tests read the server and its store through it.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Host output goes straight to the console, since no test here inspects it.
        host = new Host(System.out);
    }

    @After
    public void tearDown() {
        // Runs after every test, also after a failed assertion, so the next test starts from a
        // fresh Host.
        host.close();
    }

    /**
     * Turns a list of InstrumentList or Instrument objects into their numbers in List.toString
     * form, e.g. "[FC2024001, ZG2024001]", so one assertEquals checks content and order together.
     * An element of any other type fails with a ClassCastException in the cast.
     */
    private static String numbers(java.util.List<? extends Object> list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object o : list) {
            out.add(o instanceof InstrumentList ? ((InstrumentList) o).getInstrumentNo() : ((Instrument) o).getInstrumentNo());
        }
        return out.toString();
    }

    /** The file view's text, once the download the page started on its own thread has ended. */
    private String reader() throws Exception {
        // Polls at most 20 times, calling host.settle(300) between reads, and stops early as soon
        // as the view has text. If it is still empty after the last try, the empty string is
        // returned and the caller's assertion fails with it as the message.
        for (int i = 0; i < 20 && ((TextView) host.find("documentReaderView")).getText().length() == 0; i++) {
            host.settle(300);
        }
        return ((TextView) host.find("documentReaderView")).getText().toString();
    }

    @Test
    public void receivedInstrumentsOfThePlaceNarrowByTypeAndOpenAsPdf() throws Exception {
        // The presenter's list for this user holds three received instruments in the order
        // asserted below.
        host.startLoggedIn("13800000003");
        host.open("/instrument/list");
        InstrumentPresenter shown = (InstrumentPresenter) host.current(InstrumentActivity.class).getPresenter();
        assertEquals("[FC2024001, ZG2024001, JC2024001]", numbers(shown.instruments));

        // The filter narrows the same presenter list in place, which is why the `shown` reference
        // taken earlier is read again.
        host.tap("ll_filterSource");
        host.tap("隐患整改文书");
        assertEquals("[ZG2024001]", numbers(shown.instruments));

        // Row 0 is now the only remaining instrument, the ZG one.
        host.pick("recycler_view", 0);
        host.settle();
        host.current(FileDisplayActivity.class);
        // reader() runs twice, once for the failure message and once for the check; the second
        // call returns at once because the text is already there.
        assertTrue(reader(), reader().contains(".pdf\n共1页"));
    }

    @Test
    public void receivedInstrumentsWithoutAPlaceShowTheServersMessage() throws Exception {
        // This user has no bound place, so the page shows the server's message instead of a list.
        host.startLoggedIn("13800000001");
        host.open("/instrument/list");
        assertTrue(host.screen(), host.screen().contains("您还没有绑定场所"));
    }

    @Test
    public void instrumentManagementFiltersTheIssuedOnesAndSharesALink() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/instrument");
        InstrumentManagePresenter shown = (InstrumentManagePresenter) host.current(InstrumentManageActivity.class).getPresenter();
        // the four that user 1 issued, of the five stored
        assertEquals(4, shown.instruments.size());

        // After the type is chosen, every remaining instrument number must start with JC; an empty
        // list would also pass this loop.
        host.tap("ll_type");
        host.tap("现场检查记录");
        for (Instrument i : shown.instruments) {
            assertTrue(i.getInstrumentNo(), i.getInstrumentNo().startsWith("JC"));
        }

        host.pick("recycler_view", 0);
        host.settle();
        host.current(FileDisplayActivity.class);
        assertTrue(reader(), reader().contains(".pdf"));
        // opened without a document number and place: the share shows the file's QR code
        host.tap("rl_rightNav");
        // Either a dialog or a popup counts as the share UI.
        assertTrue(host.screen(), host.showingDialog() != null || host.showingPopup() != null);
    }

    @Test
    public void shareAsksTheServerForALinkOfThePlacesDocument() throws Exception {
        host.startLoggedIn("13800000001");
        String url = host.server.baseUrl() + "files/instrument/JC2024001.pdf";
        // Unlike the management test, DocNo and placeId are passed here, so the share asks the
        // server for a link.
        host.open("/service/fileDiaplay", "DocUrl=" + url, "DocNo=JC2024001", "placeId:i=101", "Share:b=true");
        host.tap("rl_rightNav");
        // The share is checked on the server side: a record keyed by the instrument number, with
        // source APPWS.
        JSONObject share = host.server.store.find("shares", "instrument_no", "JC2024001");
        assertEquals("APPWS", share.getString("source"));
        // The screen dump is searched for the close view's id, tv_close, to show that the link
        // view is up.
        assertTrue(host.screen(), host.screen().contains("tv_close"));
    }

    @Test
    public void companyUsersShareTheFileThroughWeChat() throws Exception {
        host.startLoggedIn("13800000003");
        // Only DocUrl and Share are given, so the share goes the WeChat way and ends in the toast
        // asking to install WeChat.
        host.open("/service/fileDiaplay", "DocUrl=" + host.server.baseUrl() + "files/instrument/ZG2024001.pdf", "Share:b=true");
        host.tap("rl_rightNav");
        assertEquals("请安装微信再试", host.toast());
    }

    @Test
    public void standardsSearchOpensTheChapterWithTheWordMarked() throws Exception {
        host.startLoggedIn("13800000001");
        host.open("/service/standard");
        // The tile's label carries its count of standards; the category lists its own standards
        // and leaves out the other category's law.
        host.tap("国家标准(2)");
        host.current(StandardsActivity.class);
        String category = host.screen();
        assertTrue(category, category.contains("危险化学品重大危险源辨识") && !category.contains("中华人民共和国安全生产法"));
        // Searching narrows the category to standards whose text matches the word.
        host.type("edt_search", "防火");
        host.tap("iv_search");
        String list = host.screen();
        assertTrue(list, list.contains("建筑设计防火规范") && !list.contains("中华人民共和国安全生产法"));

        // The first pick expands group 0; position 1 is then the first child row, which opens the
        // chapter.
        host.pick("sexpendlist_view", 0);
        host.pick("sexpendlist_view", 1);
        host.current(StandardDetailActivity.class);
        assertTrue(host.screen(), host.screen().contains("5.5.17 安全疏散距离"));
    }

    @Test
    public void documentViewerDownloadsTheFileOrShowsTheGivenHtml() throws Exception {
        host.startLoggedIn("13800000001");
        // The viewer gets the file to download through the documentUrl extra.
        host.open("/service/webview", "documentUrl=" + host.server.baseUrl() + "files/report/accident-1.pdf");
        host.settle();
        host.current(WebViewActivity.class);
        // The page title and the downloaded file's text must both show.
        assertTrue(host.screen(), host.screen().contains("文件预览") && reader().contains(".pdf"));
        // with the network down the download ends with its failure
        host.back();
        // baseUrl() is still read after stop(), so the second URL points at a server that no
        // longer answers, and the page shows its failure text.
        host.server.stop();
        host.open("/service/webview", "documentUrl=" + host.server.baseUrl() + "files/report/accident-2.pdf");
        host.settle();
        assertTrue(host.screen(), host.screen().contains("下载失败"));
    }
}
