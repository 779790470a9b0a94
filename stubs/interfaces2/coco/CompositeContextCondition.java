// Stand-in for the symbol table framework: a group of conditions; its level applies to its children.
package interfaces2.coco;

import java.util.*;

import mc.ast.ASTNode;

public class CompositeContextCondition extends AbstractContextCondition {

  protected List<AbstractContextCondition> children = new ArrayList<>();

  public CompositeContextCondition(String property) {
    super(property);
  }

  public void addChild(AbstractContextCondition child) {
    children.add(child);
  }

  public void check(ASTNode ast) {
    for (AbstractContextCondition child : children) {
      child.init(resolver, delegator);
      if (level != null) {
        child.setLevel(level);
      }
      child.check(ast);
    }
  }
}
