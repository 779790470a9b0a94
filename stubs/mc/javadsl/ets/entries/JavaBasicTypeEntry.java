// Stand-in for the Java language: the entry of a primitive type.
package mc.javadsl.ets.entries;

import interfaces2.STEntryState;

public class JavaBasicTypeEntry extends JavaTypeEntry {

  public JavaBasicTypeEntry(String name) {
    this.name = name;
    entryState = STEntryState.FULL;
  }
}
