/*
 * Stand-in for indexablerv's IndexableEntity, written for this app: an item that names the text it is
 * indexed by (its first letter A-Z, else "#").
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();
}
