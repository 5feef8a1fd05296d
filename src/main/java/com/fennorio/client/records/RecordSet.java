/*
 * Holds thirteen raw-typed lists and maps, each with one getter and one setter, and has no logic
 * of its own. Nothing is allocated here, so every field is null until its setter runs. Setters
 * store the caller's object itself, so a change made through either reference is seen by the
 * other. Because the collections are raw, element types are not checked, and readers cast what
 * they take out.
 */
package com.fennorio.client.records;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordSet {

    /**
     * rows, columns and keys are independent lists; this class keeps no length or order relation
     * between them.
     */
    private ArrayList rows;

    private ArrayList columns;

    private ArrayList keys;

    /**
     * index and lookup are separate maps, and nothing here keeps either in step with rows or keys.
     */
    private HashMap index;

    private ArrayList values;

    private HashMap lookup;

    private ArrayList labels;

    private HashMap titles;

    private ArrayList tags;

    private HashMap scores;

    private HashMap weights;

    private HashMap counts;

    private HashMap extras;

    /**
     * Returns the stored list itself, not a copy, or null before setTags is called.
     */
    public ArrayList getTags() {
        return tags;
    }

    public void setRows(ArrayList rows) {
        this.rows = rows;
    }

    public void setKeys(ArrayList keys) {
        this.keys = keys;
    }

    public void setValues(ArrayList values) {
        this.values = values;
    }

    public ArrayList getValues() {
        return values;
    }

    public HashMap getTitles() {
        return titles;
    }

    public ArrayList getKeys() {
        return keys;
    }

    public void setWeights(HashMap weights) {
        this.weights = weights;
    }

    public void setTitles(HashMap titles) {
        this.titles = titles;
    }

    public void setLookup(HashMap lookup) {
        this.lookup = lookup;
    }

    public HashMap getIndex() {
        return index;
    }

    public void setColumns(ArrayList columns) {
        this.columns = columns;
    }

    public void setCounts(HashMap counts) {
        this.counts = counts;
    }

    public ArrayList getLabels() {
        return labels;
    }

    public HashMap getScores() {
        return scores;
    }

    public HashMap getWeights() {
        return weights;
    }

    public void setTags(ArrayList tags) {
        this.tags = tags;
    }

    public void setExtras(HashMap extras) {
        this.extras = extras;
    }

    public ArrayList getColumns() {
        return columns;
    }

    public void setIndex(HashMap index) {
        this.index = index;
    }

    public void setLabels(ArrayList labels) {
        this.labels = labels;
    }

    public HashMap getLookup() {
        return lookup;
    }

    public ArrayList getRows() {
        return rows;
    }

    public void setScores(HashMap scores) {
        this.scores = scores;
    }

    public HashMap getCounts() {
        return counts;
    }

    public HashMap getExtras() {
        return extras;
    }
}
