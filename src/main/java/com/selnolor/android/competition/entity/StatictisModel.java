package com.selnolor.android.competition.entity;

import java.io.Serializable;

/**
 * An entry of AiListModel.totals; the app reads none of its fields.
 */
public class StatictisModel implements Serializable {
}
