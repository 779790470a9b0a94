// Stand-in for the symbol table framework: builds a model's symbol table, then checks the model.
package interfaces2.workflows;

import interfaces2.coco.AbstractContextCondition;
import interfaces2.language.*;
import interfaces2.namespaces.NameSpace;
import interfaces2.resolvers.Resolver;

import java.util.*;

import mc.*;

public class PrepareCheckWorkflow<T extends DSLRoot<?>> extends DSLWorkflow<T> {

  protected GenerationLanguage language;

  public PrepareCheckWorkflow(Class<T> responsibleClass, GenerationLanguage language) {
    super(responsibleClass);
    this.language = language;
  }

  public void run(T root) {
    Resolver resolver = prepare(root, language);
    if (resolver != null) {
      AbstractContextCondition conditions = language.getILanguage().getContextConditions();
      conditions.init(resolver, root.getErrorDelegator());
      conditions.check(root.getAst());
    }
  }

  /** Builds the table of the root's model unless it has one; null when there is no AST. */
  public static Resolver prepare(DSLRoot<?> root, GenerationLanguage language) {
    if (root.getAst() == null) {
      return null;
    }
    NameSpace existing = NameSpace.of(root.getAst());
    if (existing != null) {
      return existing.getResolver();
    }
    ILanguage iLanguage = language.getILanguage();
    List<IEntryCreator> creators = new ArrayList<>(language.getLanguageFamily().getEntryCreators());
    creators.addAll(iLanguage.getEntryCreators());
    Resolver resolver = new Resolver(iLanguage, creators, root.getModelInfrastructureProvider().getModelloader(),
        iLanguage.getDeserializers(), root.getErrorDelegator());
    iLanguage.createSymbolTable(root.getAst(), resolver);
    return resolver;
  }
}
