// Stand-in for the framework: the interface of every AST node.
package mc.ast;

import java.util.List;

public interface ASTNode {

  ASTNode get_Parent();

  void set_Parent(ASTNode parent);

  Object get_Annotation(String key);

  void set_Annotation(String key, Object value);

  List<ASTNode> get_Children();
}
