package com.peltelin.driver

import androidx.appcompat.app.AppCompatActivity

/**
 * The home page, the launcher activity; its simple name is the one the gray style exempts.
 */
class MainActivity : AppCompatActivity()
