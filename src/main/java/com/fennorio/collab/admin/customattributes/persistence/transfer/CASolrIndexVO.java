package com.fennorio.collab.admin.customattributes.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

/**
 * Search index entry of a custom attribute; no member is used.
 */
public class CASolrIndexVO extends BaseVO {
}
