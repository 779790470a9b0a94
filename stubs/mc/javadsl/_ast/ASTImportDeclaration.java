// Stand-in for the Java language: an import declaration.
package mc.javadsl._ast;

import java.util.*;

import mc.ast.ASTCNode;

public class ASTImportDeclaration extends ASTCNode {

  protected List<String> name = new ArrayList<>();
  protected boolean isOnDemand;

  public List<String> getName() {
    return name;
  }

  public boolean isIsOnDemand() {
    return isOnDemand;
  }
}
