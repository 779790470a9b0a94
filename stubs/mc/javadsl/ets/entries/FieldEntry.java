// Stand-in for the Java language: the entry of a field, parameter or local variable.
package mc.javadsl.ets.entries;

import interfaces2.STEntry;

public class FieldEntry extends STEntry {

  protected JavaTypeEntry type;

  public FieldEntry() {
    originalLanguage = "JAVA_LANGUAGE_ID";
  }

  public String getKind() {
    return "Field";
  }

  public JavaTypeEntry getType() {
    return type;
  }

  public void setType(JavaTypeEntry type) {
    this.type = type;
  }
}
