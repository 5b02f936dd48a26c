/*
 * Fixes the element type of DataTabsResponse to BasketBallDataTab and adds Serializable.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;

public class BasketBallDataTabsResponse extends DataTabsResponse<BasketBallDataTab> implements Serializable {
}
