package mc.umlp.cd._ast;

import java.util.*;

import mc.ast.*;

/**
 * An enum constant; its arguments are embedded expressions.
 */
public class ASTCDEnumConstant extends ASTCNode {

  protected String name;

  protected List<ASTNode> arguments = new ArrayList<>();

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public List<ASTNode> getArguments() {
    return arguments;
  }
}
