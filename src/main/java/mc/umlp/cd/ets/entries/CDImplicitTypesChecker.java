/*
 * create answers only the kind CDType with a listed simple name or its matching qualified name,
 * and returns null otherwise. Entries are cached per instance by qualified name, and creating one
 * also creates its supertype chain through SUPER_TYPES.
 */
package mc.umlp.cd.ets.entries;

import interfaces2.*;
import interfaces2.language.IEntryCreator;

import java.util.*;

import mc.helper.NameHelper;

/**
 * Makes String, Object, the boxed types and the usual java.util collections known as CD types
 * without import, by simple or qualified name, with their super types among them. They are Java
 * types, not CD types.
 */
public class CDImplicitTypesChecker implements IEntryCreator {

  protected static final Map<String, String> PACKAGES = new HashMap<>(), SUPER_TYPES = new HashMap<>();

  static {
    for (String t : "String Object Boolean Character Byte Short Integer Long Float Double Number".split(" ")) {
      PACKAGES.put(t, "java.lang");
    }
    for (String t : "Collection List Set Map Iterator ArrayList LinkedList HashSet HashMap Date".split(" ")) {
      PACKAGES.put(t, "java.util");
    }
    for (String t : ("List:Collection Set:Collection ArrayList:List LinkedList:List HashSet:Set HashMap:Map "
        + "Byte:Number Short:Number Integer:Number Long:Number Float:Number Double:Number").split(" ")) {
      SUPER_TYPES.put(t.split(":")[0], t.split(":")[1]);
    }
  }

  protected Map<String, CDTypeEntry> entries = new HashMap<>();

  public ISTEntry create(String name, String kind) {
    String simple = NameHelper.getSimplenameFromComplexname(name);
    String qualified = PACKAGES.get(simple) + "." + simple;
    // Example: "List" and "java.util.List" pass, but "java.lang.List" fails because its qualified
    // form is java.util.List.
    if (!kind.equals("CDType") || !PACKAGES.containsKey(simple) || !name.equals(simple) && !name.equals(qualified)) {
      return null;
    }
    CDTypeEntry entry = entries.get(qualified);
    if (entry == null) {
      entry = new CDTypeEntry();
      entry.setName(qualified);
      entry.setOriginalLanguage("JAVA_LANGUAGE_ID");
      // The five names in this word list are marked interface and every other listed name is
      // marked class; none of the other names occurs inside this string.
      entry.getFlags().add("Collection List Set Map Iterator".contains(simple) ? "interface" : "class");
      entry.setEntryState(STEntryState.FULL, entry);
      // The entry is cached before its supertype is created.
      entries.put(qualified, entry);
      if (SUPER_TYPES.containsKey(simple)) {
        // SUPER_TYPES only names types that are also in PACKAGES, so this call returns an entry.
        // The recursion ends at Collection, Map and Number, which have no supertype entry; for
        // example ArrayList leads to List and then Collection.
        CDTypeEntry superType = (CDTypeEntry) create(SUPER_TYPES.get(simple), kind);
        (superType.isInterface() ? entry.getInterfaces() : entry.getSuperClasses()).add(superType);
      }
    }
    return entry;
  }
}
