/*
 * Base class holding one name string, which is read and written exactly as given.
 */
package mc.umlp.cd._ast;

import mc.ast.ASTCNode;

public abstract class ASTCDNamed extends ASTCNode {

  protected String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
