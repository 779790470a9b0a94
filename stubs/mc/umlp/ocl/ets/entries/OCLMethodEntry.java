// Stand-in for the OCL language: the entry of a method as OCL sees it.
package mc.umlp.ocl.ets.entries;

import interfaces2.STEntry;

public class OCLMethodEntry extends STEntry {

  protected OCLTypeEntry returnType;

  public OCLMethodEntry(String name) {
    this.name = name;
    originalLanguage = "OCL_LANGUAGE_ID";
  }

  public String getKind() {
    return "OCLMethod";
  }

  public OCLTypeEntry getReturnType() {
    return returnType;
  }
}
