/*
 * Opens the team article behind a tapped list row, either directly or through a cached article
 * request, depending on its type.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.request.Common_GetArticle;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamArticleEntity;
import com.alterel.uep.client.logger.DebugLogCat;

class CorpTeamDetailItemClickListener implements AdapterView.OnItemClickListener {
    final CorpTeamDetailActivity activity;

    CorpTeamDetailItemClickListener(CorpTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adpterView, View view, int position, long pos) {
        // Rows below position 2 are skipped, and the rest are shifted by 2 into the adapter, e.g.
        // position 5 reads item 3.
        if (position < 2) { return; }
        Api_DOCTOR_TeamArticleEntity article = (Api_DOCTOR_TeamArticleEntity) this.activity
                .articleAdapter.getItem(position - 2);
        if (article == null) {
            return;
        }

        // Type 0 opens by id; any other type requests Common_GetArticle with the id as a string
        // plus the title.
        if (article.type == 0) {
            this.activity.openArticle(article.id);
        } else {
            this.activity.getCache(Common_GetArticle.class.getName(), "" + article.id, article.title);
        }
        DebugLogCat.LogDbg("SJQ",
                "ListView item clicked: arg2:" + position
                        + "   pos:" + pos
                        + "adpterView.getId():" + adpterView.getId()
                        + "\nview.getId():" + view.getId());
    }
}
