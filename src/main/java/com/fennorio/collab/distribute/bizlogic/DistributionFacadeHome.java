package com.fennorio.collab.distribute.bizlogic;

import com.fennorio.base.ejb.BaseHome;

/**
 * Declares nothing of its own; all members come from BaseHome.
 */
public interface DistributionFacadeHome extends BaseHome {

}
