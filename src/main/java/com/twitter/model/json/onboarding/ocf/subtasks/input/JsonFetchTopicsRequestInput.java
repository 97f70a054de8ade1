/*
 * Holds the request body for fetching topics: an optional keyword, a flag for including
 * categories, an optional category id, and the subtask id and flow token of the flow that sends
 * it. Each setter returns this so calls can be chained, and the JSON mapper uses the same setters
 * while parsing.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;

/**
 * Defaults:
 * - keyword: null
 * - includeCategories: false
 * - categoryId: null
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonFetchTopicsRequestInput extends NotificationUserModelBase {
    @JsonField
    public String keyword = null;

    /**
     * Stays false unless set, so a parsed object without include_categories still reads false.
     */
    @JsonField
    public boolean includeCategories = false;

    @JsonField
    public String categoryId = null;

    @JsonField
    public String subtaskId = null;

    @JsonField
    public String flowToken = null;

    public JsonFetchTopicsRequestInput setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public JsonFetchTopicsRequestInput setFlowToken(String flowToken) {
        this.flowToken = flowToken;
        return this;
    }

    public JsonFetchTopicsRequestInput setIncludeCategories(boolean includeCategories) {
        this.includeCategories = includeCategories;
        return this;
    }

    public JsonFetchTopicsRequestInput setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public JsonFetchTopicsRequestInput setSubtaskId(String subtaskId) {
        this.subtaskId = subtaskId;
        return this;
    }
}
