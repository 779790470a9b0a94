// Stand-in for the OCL language: the entry of a field or role as OCL sees it.
package mc.umlp.ocl.ets.entries;

import interfaces2.STEntry;

public class OCLFieldEntry extends STEntry {

  protected OCLTypeEntry type;

  public OCLFieldEntry() {
    originalLanguage = "OCL_LANGUAGE_ID";
  }

  public OCLFieldEntry(String name) {
    this();
    this.name = name;
  }

  public String getKind() {
    return "OCLField";
  }

  public OCLTypeEntry getType() {
    return type;
  }
}
