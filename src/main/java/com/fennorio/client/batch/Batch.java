/*
 * Holds one public, raw-typed list of items that stays null until a caller assigns it directly.
 */
package com.fennorio.client.batch;

import java.util.ArrayList;

public class Batch {

    public ArrayList items;
}
