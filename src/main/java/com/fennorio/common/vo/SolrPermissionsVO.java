package com.fennorio.common.vo;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * Search permissions of a document; no member is used.
 */
public class SolrPermissionsVO extends BaseVO {
}
