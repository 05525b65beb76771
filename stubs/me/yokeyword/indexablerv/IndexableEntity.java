// Stand-in for IndexableRecyclerView's entity type (not served): an item that an IndexableLayout sorts and groups.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text the list sorts by, by its pinyin; the pinyin's first letter is the item's index group ("#" if not a letter). */
    String getFieldIndexBy();

    /** Hands back the pinyin of that text (lower case, no spaces), as the list spells it. */
    void setFieldPinyinIndexBy(String pinyin);
}
