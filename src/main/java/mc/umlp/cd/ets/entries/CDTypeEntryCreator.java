package mc.umlp.cd.ets.entries;

import interfaces2.*;
import interfaces2.language.IEntryCreator;

import java.util.*;

import mc.types._parser.TypesMCConcreteParser;
import mc.types.ets.entries.ITypeEntryCreator;

/**
 * Creates CD type entries by name; primitive types and void are always known and FULL.
 */
public class CDTypeEntryCreator implements ITypeEntryCreator<CDTypeEntry>, IEntryCreator {

  private static final CDTypeEntryCreator instance = new CDTypeEntryCreator();

  /**
   * Each primitive or void name maps to one shared FULL entry.
   */
  private final Map<String, CDTypeEntry> primitives = new HashMap<>();

  public static CDTypeEntryCreator getInstance() {
    return instance;
  }

  public CDTypeEntry create(String name) {
    CDTypeEntry entry = (CDTypeEntry) create(name, "CDType");
    // Any other name gives a new UNQUALIFIED entry on each call; these are not cached.
    return entry != null ? entry : named(name, STEntryState.UNQUALIFIED);
  }

  /** A new QUALIFIED entry, to be loaded from the model that holds it. */
  public CDTypeEntry createQualified(String name) {
    return named(name, STEntryState.QUALIFIED);
  }

  protected CDTypeEntry named(String name, STEntryState state) {
    CDTypeEntry entry = new CDTypeEntry();
    entry.setName(name);
    entry.setEntryState(state, entry);
    return entry;
  }

  public ISTEntry create(String name, String kind) {
    // Null for any other kind, and for names that are neither primitive nor void.
    if (!kind.equals("CDType") || !TypesMCConcreteParser.PRIMITIVES.contains(name) && !name.equals("void")) {
      return null;
    }
    return primitives.computeIfAbsent(name, n -> named(n, STEntryState.FULL));
  }
}
