// Stand-in for the Java language: the AST associations of the language.
package mc.javadsl._ast;

import java.util.Map;

import mc.ast.MCAssociation;

public class JavaDSLAssociationCreator {

  public static Map<String, MCAssociation> create() {
    return null;
  }
}
