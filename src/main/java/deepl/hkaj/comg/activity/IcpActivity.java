/*
 * Reuses the privacy page and its layout to show the ICP title and text.
 */
package deepl.hkaj.comg.activity;

import deepl.hkaj.comg.R;

public class IcpActivity extends PrivacyActivity {

    @Override
    protected void initData() {
        showPage(R.string.icp_title, R.string.icp_text);
    }
}
