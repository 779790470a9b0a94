// Stand-in for the symbol table framework: a context condition checked on a model.
package interfaces2.coco;

import interfaces2.loaders.STEntryDeserializer;
import interfaces2.namespaces.NameSpace;
import interfaces2.resolvers.Resolver;

import java.util.Collection;

import mc.*;
import mc.ast.ASTNode;

public abstract class AbstractContextCondition {

  protected String property;

  protected ProblemReport.Type level;

  protected Resolver resolver;

  protected IModelloader loader;

  protected Collection<STEntryDeserializer> deserializers;

  protected IErrorDelegator delegator;

  public AbstractContextCondition(String property) {
    this.property = property;
  }

  public void setLevel(ProblemReport.Type level) {
    this.level = level;
  }

  public Resolver getResolver() {
    return resolver;
  }

  public void init(Resolver resolver, IErrorDelegator delegator) {
    this.resolver = resolver;
    this.loader = resolver.getLoader();
    this.deserializers = resolver.getDeserializers();
    this.delegator = delegator;
  }

  public abstract void check(ASTNode ast);

  protected NameSpace getNameSpaceFor(ASTNode node) {
    return NameSpace.of(node);
  }

  protected void report(String message) {
    String text = message + ". " + property;
    if (level == ProblemReport.Type.WARNING) {
      delegator.addWarning(text);
    } else {
      delegator.addError(text);
    }
  }
}
