/*
 * Marker home interface that adds no members to BaseHome.
 */
package com.fennorio.i18n.locale.ejb;

import com.fennorio.base.ejb.BaseHome;

public interface LocaleHome extends BaseHome {}
