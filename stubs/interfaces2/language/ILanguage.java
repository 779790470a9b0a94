// Stand-in for the symbol table framework: the symbol table side of a language.
package interfaces2.language;

import interfaces2.adaptedlanguages.AdaptedLanguageConfigurationProvider;
import interfaces2.coco.AbstractContextCondition;
import interfaces2.loaders.STEntryDeserializer;
import interfaces2.resolvers.Resolver;

import java.util.*;

import mc.ast.ASTNode;

public interface ILanguage {

  List<AdaptedLanguageConfigurationProvider<?, ?>> getConfigurationProviders();

  List<IEntryCreator> getEntryCreators();

  Collection<STEntryDeserializer> getDeserializers();

  void createSymbolTable(ASTNode ast, Resolver resolver);

  AbstractContextCondition getContextConditions();
}
