/*
 * Fixes the base response's type parameter to DomainConfig and adds no members of its own.
 */
package com.selnolor.android.commom.entity;

import com.dralario.chat.base.model.BaseResponseBean;
import com.selnolor.android.http.DomainConfig;

public class DomainConfigRes extends BaseResponseBean<DomainConfig> {
}
