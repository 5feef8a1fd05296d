package com.fennorio.collab.distribute.bizlogic;

import com.fennorio.base.bizlogic.BaseEJBHome;

/**
 * Declares nothing of its own; all members come from BaseEJBHome.
 */
public interface DistributionFacadeHome extends BaseEJBHome {

}
