/*
 * Implements the callback interface com.umeng.newxp.c.b.a for TopicFragment. Given a view and an e
 * value, it finds the button umeng_xp_ad_action_btn in that view and sets its label to match the
 * type.
 */
package com.example.fragment;

import android.view.View;
import android.widget.Button;

import com.raltara.app.dota2.R;
import com.umeng.newxp.c.b.e;

class TopicAdActionListener implements com.umeng.newxp.c.b.a {
    final TopicFragment topicFragment;

    TopicAdActionListener(TopicFragment topicFragment) {
        this.topicFragment = topicFragment;
    }

    @Override
    public void a(View view, e type) {
        Button bt = (Button) view.findViewById(R.id.umeng_xp_ad_action_btn);
        // BROWSE, DOWNLOAD, OPEN and PHONE get Chinese labels meaning browse, download, open and
        // dial. NEW shows "New". Any other value leaves the label unchanged.
        switch (type) {
            case BROWSE:
                bt.setText("浏览");
                break;
            case DOWNLOAD:
                bt.setText("下载");
                break;
            case NEW:
                bt.setText("New");
                break;
            case OPEN:
                bt.setText("打开");
                break;
            case PHONE:
                bt.setText("拨打");
                break;
            default:
                break;
        }

    }
}
