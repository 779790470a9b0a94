// Stand-in for the OCL language: the symbol table entry of a type as OCL sees it.
package mc.umlp.ocl.ets.entries;

import interfaces2.STEntry;

import java.util.*;

public class OCLTypeEntry extends STEntry {

  protected List<OCLFieldEntry> fields = new ArrayList<>();

  protected List<OCLTypeEntry> superTypes = new ArrayList<>();

  protected List<OCLMethodEntry> methods = new ArrayList<>();

  public OCLTypeEntry() {
    originalLanguage = "OCL_LANGUAGE_ID";
  }

  public String getKind() {
    return "OCLType";
  }

  protected OCLTypeEntry version() {
    return bestKnownVersion instanceof OCLTypeEntry v && v != this ? v.version() : this;
  }

  public List<OCLFieldEntry> getFields() {
    return version().fields;
  }

  public List<OCLTypeEntry> getSuperTypes() {
    return version().superTypes;
  }

  public List<OCLMethodEntry> getMethods() {
    return version().methods;
  }

  public boolean isInterface() {
    return version() != this && version().isInterface();
  }

  public boolean isEnum() {
    return version() != this && version().isEnum();
  }

  public void setCollection(boolean collection) {
  }
}
