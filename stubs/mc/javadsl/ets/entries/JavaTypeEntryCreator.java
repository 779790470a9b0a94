// Stand-in for the Java language: creates Java type entries by name; knows the primitives.
package mc.javadsl.ets.entries;

import interfaces2.ISTEntry;
import interfaces2.language.IEntryCreator;

import java.util.*;

import mc.types._parser.TypesMCConcreteParser;
import mc.types.ets.entries.ITypeEntryCreator;

public class JavaTypeEntryCreator implements ITypeEntryCreator<JavaTypeEntry>, IEntryCreator {

  private static final JavaTypeEntryCreator instance = new JavaTypeEntryCreator();
  private static final Map<String, JavaBasicTypeEntry> primitives = new HashMap<>();

  public static JavaTypeEntryCreator getInstance() {
    return instance;
  }

  public static JavaTypeEntry getPrimitiveType(String name) {
    return TypesMCConcreteParser.PRIMITIVES.contains(name) || name.equals("void")
        ? primitives.computeIfAbsent(name, JavaBasicTypeEntry::new) : null;
  }

  public JavaTypeEntry create(String name) {
    JavaTypeEntry entry = getPrimitiveType(name);
    if (entry == null) {
      entry = new JavaTypeEntry();
      entry.setName(name);
    }
    return entry;
  }

  public ISTEntry create(String name, String kind) {
    return kind.equals("JavaType") ? getPrimitiveType(name) : null;
  }
}
