/*
 * Shared parts of classes, interfaces and enums, each a mutable list in source order. The parser
 * fills superclasses only for classes, because an interface stores its extends list in interfaces
 * and an enum has no extends clause.
 */
package mc.umlp.cd._ast;

import java.util.*;

import mc.types._ast.ASTSimpleReferenceType;

public abstract class ASTCDType extends ASTCDModified {

  protected List<ASTSimpleReferenceType> superclasses = new ArrayList<>();

  protected List<ASTSimpleReferenceType> interfaces = new ArrayList<>();

  protected List<ASTCDAttribute> attributes = new ArrayList<>();

  protected List<ASTCDConstructor> constructors = new ArrayList<>();

  protected List<ASTCDMethod> methods = new ArrayList<>();

  /**
   * Holds invariants written inside this type's body; diagram-level invariants live in
   * ASTCDDefinition instead.
   */
  protected List<ASTCDInvariant> invariants = new ArrayList<>();

  public List<ASTSimpleReferenceType> getSuperclasses() {
    return superclasses;
  }

  public List<ASTSimpleReferenceType> getInterfaces() {
    return interfaces;
  }

  public List<ASTCDAttribute> getAttributes() {
    return attributes;
  }

  public List<ASTCDConstructor> getConstructors() {
    return constructors;
  }

  public List<ASTCDMethod> getMethods() {
    return methods;
  }

  public List<ASTCDInvariant> getInvariants() {
    return invariants;
  }
}
