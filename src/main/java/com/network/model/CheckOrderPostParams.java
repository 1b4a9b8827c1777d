/*
 * Request body for the checkOrder call, sending package name, purchased item and purchase token
 * under the JSON keys packagename, item and purchase_token. The fields are filled through setters
 * after the empty constructor.
 */
package com.network.model;

import com.google.gson.annotations.SerializedName;

public class CheckOrderPostParams {

    @SerializedName("packagename")
    public String packagename;
    @SerializedName("item")
    public String item;
    /**
     * Sent as the snake_case key purchase_token.
     */
    @SerializedName("purchase_token")
    public String purchaseToken;

    public CheckOrderPostParams() {
    }


    public String getItem() {
        return item;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
