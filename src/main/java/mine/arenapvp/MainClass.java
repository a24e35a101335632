/*
 * Serves as the plugin's entry point and the owner of its YAML storage. onEnable registers four
 * listeners and the arena command, then loads and writes config.yml and five plugin files (arena,
 * signs, kits, english, spanish), each with the jar's defaults copied in. Each plugin file uses
 * the same three steps: a getter loads it on first use through its reload method, reload reads the
 * disk copy and attaches the jar defaults, and save writes the in-memory copy back once it has
 * been loaded. The translations view reads whichever language file config.yml names, and it is
 * never saved.
 */
package mine.arenapvp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin{
	@Override
	public void onEnable() {
          // Passing this gives the sign, death and quit listeners access to the shared YAML files;
          // scores is built without the plugin.
          Bukkit.getServer().getPluginManager().registerEvents(new sign(this) , this);
          Bukkit.getServer().getPluginManager().registerEvents(new scores() , this);
          Bukkit.getServer().getPluginManager().registerEvents(new playerDeath(this) , this);
          Bukkit.getServer().getPluginManager().registerEvents(new playerExit(this) , this);
         
          
          // Every /arena call goes to the executor, and tab completion goes to the completer.
          getCommand("arena").setExecutor(new commands(this));
          getCommand("arena").setTabCompleter(new tabComplete());
          
          // With copyDefaults on, saveConfig writes config.yml with any keys that exist only in
          // the jar's default config, so the first start produces a complete file.
          getConfig().options().copyDefaults(true);
          saveConfig();
          
          // The getter must run before save: saveArena returns early while arena is still null, so
          // only the getter's lazy load lets the save write anything. The same order holds for
          // each pair below.
          getArena().options().copyDefaults(true);
          saveArena();
          
          getSigns().options().copyDefaults(true);
          saveSigns();
          
          getKits().options().copyDefaults(true);
          saveKits();
          
          // The language files are written to disk here, but the translations that messages use
          // are loaded later, on the first getTranslations call.
          getEnglish().options().copyDefaults(true);
          saveEnglish();
          
          getSpanish().options().copyDefaults(true);
          saveSpanish();
          
          
          
          

	}
	
	
	 private FileConfiguration translations = null;
	 private File translationsFile = null;
	    /**
	     * Unlike the other reload methods, this one builds the File again from the current
	     * Language value on every call, so a changed Language takes effect after a reload.
	     */
	    public void reloadTranslations() {
	        // The path follows the Language that config.yml names now.
	        translationsFile = new File(getDataFolder(), getConfig().getString("Language") +".yml");
	        // loadConfiguration returns an empty configuration when the file is missing, so
	        // lookups then fall through to the jar defaults attached below.
	        translations = YamlConfiguration.loadConfiguration(translationsFile);
	 
	        // Look for defaults in the jar
	        Reader defConfigStream = null;
			try {
				// Example: a Language of english reads english.yml from the jar. A language file that
				// is only on disk has no jar defaults.
				InputStream defStream = this.getResource(getConfig().getString("Language") +".yml");
				if (defStream != null) {
					defConfigStream = new InputStreamReader(defStream, "UTF8");
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
			}
	        // With no matching jar resource, translations has no defaults, and a key that is
	        // absent from the disk file reads as null.
	        if (defConfigStream != null) {
	            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	            translations.setDefaults(defConfig);
	        }
	    }
	    /**
	     * The command executor calls this for every message instead of keeping the result, so a
	     * reload takes effect at once.
	     */
	    public FileConfiguration getTranslations() {
	        if (translations == null) {
	            reloadTranslations();
	        }
	        return translations;
	    }
	
	
	 private FileConfiguration english = null;
	 private File englishFile = null;
	    public void reloadEnglish() {
	        // The File is built once and kept, so later reloads read the same english.yml path.
	        if (englishFile == null) {
	            englishFile = new File(getDataFolder(), "english.yml");
	        }
	        english = YamlConfiguration.loadConfiguration(englishFile);
	 
	        // Look for defaults in the jar
	        Reader defConfigStream = null;
			try {
				// The jar copy acts only as defaults: values on disk win, and missing keys resolve
				// to the jar's values.
				defConfigStream = new InputStreamReader(this.getResource("english.yml"), "UTF8");
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
			}
	        if (defConfigStream != null) {
	            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	            english.setDefaults(defConfig);
	        }
	    }
	    public FileConfiguration getEnglish() {
	        if (english == null) {
	            reloadEnglish();
	        }
	        return english;
	    }
	    /**
	     * The null guard means nothing is written before the first get or reload; onEnable relies
	     * on calling getEnglish first.
	     */
	    public void saveEnglish() {
	        if (english == null || englishFile== null) {
	            return;
	        }
	        try {
	            // getEnglish cannot trigger a reload here, since the guard above already showed
	            // english is loaded.
	            getEnglish().save(englishFile);
	        } catch (IOException ex) {
	            getLogger().log(Level.SEVERE, "Could not save config to " + englishFile, ex);
	        }
	    }
	    
	    /**
	     * spanish.yml follows the same load, default and save steps as english.yml.
	     */
	    private FileConfiguration spanish = null;
		 private File spanishFile = null;
		    public void reloadSpanish() {
		        if (spanishFile == null) {
		            spanishFile = new File(getDataFolder(), "spanish.yml");
		        }
		        spanish = YamlConfiguration.loadConfiguration(spanishFile);
		 
		        // Look for defaults in the jar
		        Reader defConfigStream = null;
				try {
					defConfigStream = new InputStreamReader(this.getResource("spanish.yml"), "UTF8");
				} catch (UnsupportedEncodingException e) {
					
					e.printStackTrace();
				}
		        if (defConfigStream != null) {
		            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
		            spanish.setDefaults(defConfig);
		        }
		    }
		    public FileConfiguration getSpanish() {
		        if (spanish == null) {
		            reloadSpanish();
		        }
		        return spanish;
		    }
		    public void saveSpanish() {
		        if (spanish == null || spanishFile== null) {
		            return;
		        }
		        try {
		            getSpanish().save(spanishFile);
		        } catch (IOException ex) {
		            getLogger().log(Level.SEVERE, "Could not save config to " + spanishFile, ex);
		        }
		    }		    
	    
	    
	
	
	
	
	
	
	
	 /**
	  * arena.yml holds an Arenas section with one child per arena, each of which can carry a
	  * Position, and a Spawn section whose Position is where leaving players are teleported.
	  */
	 private FileConfiguration arena = null;
	 private File arenaFile = null;
	    public void reloadArena() {
	        if (arenaFile == null) {
	            arenaFile = new File(getDataFolder(), "arena.yml");
	        }
	        arena = YamlConfiguration.loadConfiguration(arenaFile);
	 
	        // Look for defaults in the jar
	        Reader defConfigStream = null;
			try {
				defConfigStream = new InputStreamReader(this.getResource("arena.yml"), "UTF8");
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
			}
	        if (defConfigStream != null) {
	            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	            arena.setDefaults(defConfig);
	        }
	    }
	    public FileConfiguration getArena() {
	        if (arena == null) {
	            reloadArena();
	        }
	        return arena;
	    }
	    /**
	     * Location values set by the commands are serialized by Bukkit when this writes the file.
	     */
	    public void saveArena() {
	        if (arena == null || arenaFile == null) {
	            return;
	        }
	        try {
	            getArena().save(arenaFile);
	        } catch (IOException ex) {
	            getLogger().log(Level.SEVERE, "Could not save config to " + arenaFile, ex);
	        }
	    }
	    
	 /**
	  * kits.yml follows the same load, default and save steps as arena.yml.
	  */
	 private FileConfiguration kits = null;
	 private File kitsFile = null;
	    public void reloadKits() {
	        if (kitsFile == null) {
	            kitsFile = new File(getDataFolder(), "kits.yml");
	        }
	        kits = YamlConfiguration.loadConfiguration(kitsFile);
	 
	        // Look for defaults in the jar
	        Reader defConfigStream = null;
			try {
				defConfigStream = new InputStreamReader(this.getResource("kits.yml"), "UTF8");
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
			}
	        if (defConfigStream != null) {
	            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	            kits.setDefaults(defConfig);
	        }
	    }
	    public FileConfiguration getKits() {
	        if (kits == null) {
	            reloadKits();
	        }
	        return kits;
	    }
	    public void saveKits() {
	        if (kits == null || kitsFile == null) {
	            return;
	        }
	        try {
	            getKits().save(kitsFile);
	        } catch (IOException ex) {
	            getLogger().log(Level.SEVERE, "Could not save config to " + kitsFile, ex);
	        }
	    }	    
	    
	    
	    /**
	     * signs.yml is read by key: each "<player name>.sign" entry holds a Location that the
	     * leave path casts and uses as the sign block.
	     */
	    private FileConfiguration signs = null;
	 private File signsFile = null;
	    public void reloadSigns() {
	        if (signsFile == null) {
	            signsFile = new File(getDataFolder(), "signs.yml");
	        }
	        signs = YamlConfiguration.loadConfiguration(signsFile);
	 
	        // Look for defaults in the jar
	        Reader defConfigStream = null;
			try {
				defConfigStream = new InputStreamReader(this.getResource("signs.yml"), "UTF8");
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
			}
	        if (defConfigStream != null) {
	            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	            signs.setDefaults(defConfig);
	        }
	    }
	    public FileConfiguration getSigns() {
	        if (signs == null) {
	            reloadSigns();
	        }
	        return signs;
	    }
	    public void saveSigns() {
	        if (signs == null || signsFile == null) {
	            return;
	        }
	        try {
	            getSigns().save(signsFile);
	        } catch (IOException ex) {
	            getLogger().log(Level.SEVERE, "Could not save config to " + signsFile, ex);
	        }
	    }  
	    
	    
	    
	    
	    
	    
}
