package mc.umlp.cd._ast;

import java.util.*;

import mc.ast.MCAssociation;

/**
 * The AST associations of the CD language: the CD AST declares none.
 */
public class CDAssociationCreator {

  /**
   * Returns a new empty mutable map on every call.
   */
  public static Map<String, MCAssociation> create() {
    return new HashMap<>();
  }
}
