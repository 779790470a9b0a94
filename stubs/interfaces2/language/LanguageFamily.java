// Stand-in for the symbol table framework: the languages of a tool and their shared entry creators.
package interfaces2.language;

import java.util.*;

import mc.GenerationLanguage;

public class LanguageFamily {

  protected List<GenerationLanguage> languages = new ArrayList<>();

  protected List<IEntryCreator> entryCreators = new ArrayList<>();

  public void addLanguage(GenerationLanguage language) {
    languages.add(language);
    language.setLanguageFamily(this);
  }

  public List<GenerationLanguage> getLanguages() {
    return languages;
  }

  public void addEntryCreator(IEntryCreator creator) {
    entryCreators.add(creator);
  }

  public List<IEntryCreator> getEntryCreators() {
    return entryCreators;
  }
}
