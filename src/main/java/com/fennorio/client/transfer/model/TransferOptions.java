/*
 * Bundles transfer flags and source and target directories as public fields on a BaseVO; the
 * booleans start false and mode starts at 0.
 */
package com.fennorio.client.transfer.model;

import com.fennorio.base.persistence.transfer.BaseVO;

public class TransferOptions extends BaseVO {
    public boolean overwrite;
    public boolean recursive;
    public boolean skipExisting;
    public boolean autoRename;
    public String sourceDir;
    public String targetDir;
    public boolean dryRun;
    public boolean confirmed;
    public int mode;
    public boolean verbose;

}
