// Stand-in for the OCL language: creates OCL type entries by name; knows the primitives.
package mc.umlp.ocl.ets.entries;

import interfaces2.*;
import interfaces2.language.IEntryCreator;

import java.util.*;

import mc.types._parser.TypesMCConcreteParser;
import mc.types.ets.entries.ITypeEntryCreator;

public class OCLTypeEntryCreator implements ITypeEntryCreator<OCLTypeEntry>, IEntryCreator {

  private static final OCLTypeEntryCreator instance = new OCLTypeEntryCreator();

  private final Map<String, OCLTypeEntry> primitives = new HashMap<>();

  public static OCLTypeEntryCreator getInstance() {
    return instance;
  }

  public OCLTypeEntry create(String name) {
    OCLTypeEntry entry = (OCLTypeEntry) create(name, "OCLType");
    if (entry == null) {
      entry = new OCLTypeEntry();
      entry.setName(name);
    }
    return entry;
  }

  public ISTEntry create(String name, String kind) {
    if (!kind.equals("OCLType") || !TypesMCConcreteParser.PRIMITIVES.contains(name) && !name.equals("String")) {
      return null;
    }
    return primitives.computeIfAbsent(name, n -> {
      OCLTypeEntry entry = new OCLTypeEntry();
      entry.setName(n);
      entry.setEntryState(STEntryState.FULL, entry);
      return entry;
    });
  }
}
