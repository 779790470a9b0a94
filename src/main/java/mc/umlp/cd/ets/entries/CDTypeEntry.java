/*
 * Holds a type's members and supertypes in mutable lists that its creators fill in place, and
 * keeps kind and modifiers as strings in flags. getSuperTypes builds a new list with superclasses
 * first and interfaces after them. takeOver makes this entry share the collections of the full
 * entry it is given.
 */
package mc.umlp.cd.ets.entries;

import interfaces2.*;

import java.util.*;

import mc.umlp.cd.ets.CDSymtabKinds;

/**
 * The entry of a CD class, interface or enum; its name is qualified as package.Model.Type.
 */
public class CDTypeEntry extends STEntry {

  protected List<CDFieldEntry> fields = new ArrayList<>();

  protected List<CDMethodEntry> methods = new ArrayList<>();

  protected List<CDAssociationEntry> associations = new ArrayList<>();

  protected List<CDTypeEntry> superClasses = new ArrayList<>();

  protected List<CDTypeEntry> interfaces = new ArrayList<>();

  /** Of "class", "interface", "enum", "abstract", "final". */
  protected Set<String> flags = new HashSet<>();

  protected CDSymtabKinds symtabKindToBeLoaded = CDSymtabKinds.ST_KIND_PRIVATE;

  public CDTypeEntry() {
    originalLanguage = "CD_LANGUAGE_ID";
  }

  public String getKind() {
    return "CDType";
  }

  public List<CDFieldEntry> getFields() {
    return fields;
  }

  public List<CDMethodEntry> getMethods() {
    return methods;
  }

  public List<CDAssociationEntry> getAssociations() {
    return associations;
  }

  public List<CDTypeEntry> getSuperClasses() {
    return superClasses;
  }

  public List<CDTypeEntry> getInterfaces() {
    return interfaces;
  }

  public List<CDTypeEntry> getSuperTypes() {
    // A fresh copy, so adding to the result does not change the entry.
    List<CDTypeEntry> superTypes = new ArrayList<>(superClasses);
    superTypes.addAll(interfaces);
    return superTypes;
  }

  public Set<String> getFlags() {
    return flags;
  }

  protected void setFlag(String flag, boolean set) {
    if (set) {
      flags.add(flag);
    } else {
      flags.remove(flag);
    }
  }

  public boolean isAbstract() {
    return flags.contains("abstract");
  }

  public void setAbstract(boolean isAbstract) {
    setFlag("abstract", isAbstract);
  }

  /**
   * There is no setter for class; that flag is added through getFlags directly.
   */
  public boolean isClass() {
    return flags.contains("class");
  }

  public boolean isEnum() {
    return flags.contains("enum");
  }

  public void setEnum(boolean isEnum) {
    setFlag("enum", isEnum);
  }

  public boolean isFinal() {
    return flags.contains("final");
  }

  public void setFinal(boolean isFinal) {
    setFlag("final", isFinal);
  }

  public boolean isInterface() {
    return flags.contains("interface");
  }

  public void setInterface(boolean isInterface) {
    setFlag("interface", isInterface);
  }

  public void setSymtabKindToBeLoaded(CDSymtabKinds symtabKindToBeLoaded) {
    this.symtabKindToBeLoaded = symtabKindToBeLoaded;
  }

  @Override
  protected void takeOver(ISTEntry full) {
    // The inherited state is taken over before the CD-specific collections.
    super.takeOver(full);
    CDTypeEntry type = (CDTypeEntry) full;
    // References are assigned, not copied, so later changes through either entry show in both;
    // symtabKindToBeLoaded is not taken over.
    fields = type.fields;
    methods = type.methods;
    associations = type.associations;
    superClasses = type.superClasses;
    interfaces = type.interfaces;
    flags = type.flags;
  }
}
