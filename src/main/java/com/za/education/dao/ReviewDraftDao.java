/*
 * Finds the first review draft stored for a review id, or deletes every draft with that id, in the
 * local LitePal database.
 */
package com.za.education.dao;

import com.za.education.bean.ReviewDraft;

import org.litepal.LitePal;

public class ReviewDraftDao {

    public ReviewDraft findReviewDraft(int reviewId) {
        return LitePal.where("reviewId = ?", String.valueOf(reviewId)).findFirst(ReviewDraft.class);
    }

    public void deleteReviewDraft(int reviewId) {
        LitePal.deleteAll(ReviewDraft.class, "reviewId = ?", String.valueOf(reviewId));
    }

}
