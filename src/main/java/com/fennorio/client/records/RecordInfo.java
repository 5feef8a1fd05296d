/*
 * Plain mutable record of one entry's line number, names, description, priority, count, label and
 * comment. copyFrom overwrites every field from another instance.
 */
package com.fennorio.client.records;

public class RecordInfo {

    public int lineNumber;

    public String sourceName;

    public String targetName;

    public String description;

    /**
     * Holds -1 until a priority is assigned or copied in.
     */
    public int priority = -1;

    public int count;

    public String label;

    public String comment;

    /**
     * A null source throws NullPointerException. The string fields end up sharing the source's
     * references.
     */
    public void copyFrom(RecordInfo source) {
        this.count = source.count;
        this.lineNumber = source.lineNumber;
        this.description = source.description;
        this.sourceName = source.sourceName;
        this.priority = source.priority;
        this.label = source.label;
        this.targetName = source.targetName;
        this.comment = source.comment;
    }
}
