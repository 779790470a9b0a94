package mc.umlp.cd.ets.check;

import interfaces2.helper.SymbolLoadingProvider;

import java.util.*;

import mc.javadsl.ets.attributes.JLSHelper;
import mc.javadsl.ets.entries.*;
import mc.umlp.cd.ets.entries.CDTypeEntry;

/**
 * Decides whether a value of one CD type may be assigned to another: the same type, primitives
 * by the Java rules, a reference to Object, or a subtype to its super types.
 */
public class CDTypeCompatibilityHelper {

  protected SymbolLoadingProvider provider;

  public CDTypeCompatibilityHelper(SymbolLoadingProvider provider) {
    this.provider = provider;
  }

  public boolean isAssignmentCompatible(CDTypeEntry value, CDTypeEntry target) {
    return isAssignmentCompatible(value, target, new HashSet<>());
  }

  protected boolean isAssignmentCompatible(CDTypeEntry value, CDTypeEntry target, Set<String> seen) {
    JavaTypeEntry primitiveValue = JavaTypeEntryCreator.getPrimitiveType(value.getName());
    JavaTypeEntry primitiveTarget = JavaTypeEntryCreator.getPrimitiveType(target.getName());
    // When both are primitive, JLSHelper alone decides and the super-type walk is skipped.
    if (primitiveValue != null && primitiveTarget != null) {
      return new JLSHelper(provider).isAssignmentCompatible(primitiveValue, primitiveTarget);
    }
    // Any non-primitive value is compatible with java.lang.Object; a primitive value never is
    // through this test.
    if (value.getName().equals(target.getName())
        || primitiveValue == null && target.getName().equals("java.lang.Object")) {
      return true;
    }
    // seen stops cycles in the super-type graph and repeat visits of a shared super type, as in a
    // diamond hierarchy.
    if (!seen.add(value.getName())) {
      return false;
    }
    // Depth-first over super types; the first compatible path returns true.
    for (CDTypeEntry superType : provider.loadFull(value).getSuperTypes()) {
      if (isAssignmentCompatible(superType, target, seen)) {
        return true;
      }
    }
    return false;
  }
}
