package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * Check-out record of a drawing; no member is used.
 */
public class DmCheckOutVO extends BaseVO {
}
