// Stand-in for the OCL language: the associations of the OCL AST (there are none).
package mc.umlp.ocl._ast;

import java.util.*;

import mc.ast.MCAssociation;

public class OCLAssociationCreator {

  public static Map<String, MCAssociation> create() {
    return new HashMap<>();
  }
}
