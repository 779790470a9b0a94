// Stand-in for the types language: turns type nodes into type entries and names.
package mc.types;

import interfaces2.ISTEntry;

import mc.types._ast.*;
import mc.types.ets.entries.ITypeEntryCreator;

public class ASTTypesConverter {

  /** The entry of the type's name: "int", "java.util.List" without arguments, "Item[]". */
  public static <T extends ISTEntry> T astTypeToTypeEntry(ITypeEntryCreator<T> creator, ASTType type) {
    return creator.create(typeName(type));
  }

  /** Null for void. */
  public static <T extends ISTEntry> T astReturnTypeToTypeEntry(ITypeEntryCreator<T> creator, ASTReturnType type) {
    return type instanceof ASTType ? astTypeToTypeEntry(creator, (ASTType) type) : null;
  }

  public static String astQualifiedNameToString(ASTQualifiedName name) {
    return String.join(".", name.getParts());
  }

  protected static String typeName(ASTType type) {
    if (type instanceof ASTPrimitiveType) {
      return ((ASTPrimitiveType) type).getName();
    }
    if (type instanceof ASTArrayType) {
      ASTArrayType array = (ASTArrayType) type;
      return typeName(array.getComponentType()) + "[]".repeat(array.getDimensions());
    }
    return String.join(".", ((ASTSimpleReferenceType) type).getName());
  }
}
