/*
 * Tests the promotion features against the server's single promo game: the flag, the list dialog
 * and the report of a picked game, the ratio gate for a non-"finished" type, the floating gif
 * view, and that turning the feature off skips it. Tests wait on the "promo games : [" log line,
 * which appears twice when both switches are on and once with only elect_main.
 */
package com.sollaza.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollaza.adsdk.platform.ASCAdPlatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The elect and elect gif plugins and the quick game report.
 */
public class ElectTest extends AppTestCase {
    /**
     * Both switches on, so the waits below expect two promo games log lines.
     */
    private static final String ELECT_ON = "{\"elect_main\":true,\"elect_gif\":true}";

    @Test
    public void electShowsPromoGamesAndPickOpensAndReportsIt() throws Exception {
        launch(ELECT_ON);
        waitFor(() -> logCount("promo games : [") == 2);
        assertTrue(ASCAdPlatform.getInstance().getElectFlag());
        // With no elect_ratio configured, the type "finished" shows the dialog at once.
        ASCAdPlatform.getInstance().showElect("finished");
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Promo Game A", dialog.getItems()[0]);
        dialog.clickOnItem(0);
        // Picking the item starts an ACTION_VIEW intent for the game url. The report is sent over
        // HTTP, so the test waits on the server's list rather than on the app.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/games/a", opened.getDataString());
        waitFor(() -> server.miniGameSkips.size() == 1);
        assertEquals("https://example.com/games/a", server.miniGameSkips.get(0).get("gameUrl"));
    }

    @Test
    public void otherTypesShowOnlyAsRatioAllows() throws Exception {
        // A ratio of 0 shows nothing for the type "level", and 100 shows the dialog. reconfigure
        // changes the ratio without relaunching.
        launch("{\"elect_main\":true,\"elect_ratio\":0}");
        waitFor(() -> logCount("promo games : [") == 1);
        ASCAdPlatform.getInstance().showElect("level");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        reconfigure("{\"elect_main\":true,\"elect_ratio\":100}");
        ASCAdPlatform.getInstance().showElect("level");
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void electGifShownThenHidden() throws Exception {
        launch(ELECT_ON);
        waitFor(() -> logCount("promo games : [") == 2);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count is taken beforehand so that the gif view is found as the next child, at
        // index views.
        int views = content.getChildCount();
        ASCAdPlatform.getInstance().showElectGif(0.1f, 0.2f);
        assertEquals(views + 1, content.getChildCount());
        assertEquals("Promo Game A", ((TextView) content.getChildAt(views)).getText().toString());
        ASCAdPlatform.getInstance().hideElectGif();
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void electSwitchedOffHasNoFlagAndNoInit() throws Exception {
        launch("{}");
        assertFalse(ASCAdPlatform.getInstance().getElectFlag());
        // No initView log line means the gif view was never built.
        assertEquals(0, logCount("============= initView"));
    }
}
