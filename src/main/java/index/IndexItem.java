package index;

/**
 * An entry of an indexed list: the pinyin (or spelling) whose first letter files it under a
 * letter header.
 */
public interface IndexItem {
    String getPinyin();
}
